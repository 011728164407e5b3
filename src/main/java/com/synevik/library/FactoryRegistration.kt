package com.synevik.library

internal class FactoryRegistration<T>(
    beanDefinition: BeanDefinition<T>
) : DefinitionFactory<T>(beanDefinition) {

    /**
     * Nothing is cached here; each get calls create.
     */
    override fun get(context: ResolutionContext): T = create(context)
}
