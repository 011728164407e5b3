package com.synevik.library

open class SupervisorJobBase(parent: Job?) : BaseJob(true), Completable {

    /**
     * Must stay above the supervisor property, because initializers run in order and the parent
     * search needs the attached parent.
     */
    init {
        attachParent(parent)
    }

    private val supervisor = findErrorHandlingParent()

    // Walks up the chain of parent jobs and reports whether any of them handles errors itself.
    private fun findErrorHandlingParent(): Boolean {
        var job = (parentHandle() as? ChildJobHandle)?.job ?: return false
        while (true) {
            if (job.handlesErrors()) return true
            job = (job.parentHandle() as? ChildJobHandle)?.job ?: return false
        }
    }

    override fun handlesErrors(): Boolean = supervisor

    override fun completesOnCancel(): Boolean = true
}
