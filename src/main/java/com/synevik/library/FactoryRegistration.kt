/*
 * Koin instance factory that holds nothing: every lookup builds a new instance from the bean
 * definition, and the drop calls do nothing.
 */
package com.synevik.library

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext as ResolutionContext
import org.koin.core.instance.InstanceFactory as DefinitionFactory
import org.koin.core.scope.Scope

internal class FactoryRegistration<T>(
    beanDefinition: BeanDefinition<T>
) : DefinitionFactory<T>(beanDefinition) {

    /**
     * Each resolution calls create, so every lookup yields a new instance.
     */
    override fun get(context: ResolutionContext): T = create(context)

    // Nothing is held, so nothing is created ahead or dropped.
    override fun isCreated(context: ResolutionContext?): Boolean = false

    override fun drop(scope: Scope?) {}

    override fun dropAll() {}
}
