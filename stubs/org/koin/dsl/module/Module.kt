// Stand-in for Koin 1.x module DSL (org.koin:koin-core 1.x is built against a newer Kotlin than this build reads).
package org.koin.dsl.module

import org.koin.standalone.StandAloneContext

class Definition<T : Any>(val type: Class<T>, val single: Boolean, val create: () -> T)

class Module(val definitions: List<Definition<*>>)

class ModuleDefinition {
    @PublishedApi
    internal val definitions = ArrayList<Definition<*>>()

    inline fun <reified T : Any> factory(noinline definition: () -> T) {
        definitions.add(Definition(T::class.java, false, definition))
    }

    inline fun <reified T : Any> single(noinline definition: () -> T) {
        definitions.add(Definition(T::class.java, true, definition))
    }

    inline fun <reified T : Any> get(): T = StandAloneContext.get(T::class.java)
}

fun module(body: ModuleDefinition.() -> Unit): Module = Module(ModuleDefinition().apply(body).definitions)
