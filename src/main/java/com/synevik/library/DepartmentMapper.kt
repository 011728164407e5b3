/*
 * Copies a Department's id and name into a DepartmentModel, the name becoming title.
 */
package com.synevik.library

class DepartmentMapper {
    suspend fun map(department: Department): DepartmentModel {
        return DepartmentModel(
            id = department.id,
            title = department.name,
        )
    }
}
