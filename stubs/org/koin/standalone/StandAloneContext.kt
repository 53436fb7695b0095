// Stand-in for Koin 1.x StandAloneContext: the global definition registry.
package org.koin.standalone

import org.koin.android.logger.AndroidLogger
import org.koin.dsl.module.Definition
import org.koin.dsl.module.Module

object StandAloneContext {
    private val definitions = HashMap<Class<*>, Definition<*>>()
    private val singles = HashMap<Class<*>, Any>()
    internal var logger: AndroidLogger? = null

    internal fun reset() {
        definitions.clear()
        singles.clear()
    }

    fun loadKoinModules(modules: List<Module>) {
        for (module in modules) for (definition in module.definitions) {
            definitions[definition.type] = definition
            singles.remove(definition.type)
            logger?.debug("[Koin] declared ${if (definition.single) "single" else "factory"} ${definition.type.name}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: Class<T>): T {
        // An unregistered type throws IllegalStateException here, where Koin 1.x throws
        // NoBeanDefFoundException.
        val definition = definitions[type] as Definition<T>?
            ?: throw IllegalStateException("No definition found for ${type.name}")
        if (!definition.single) return definition.create()
        return (singles[type] ?: definition.create().also { singles[type] = it }) as T
    }
}
