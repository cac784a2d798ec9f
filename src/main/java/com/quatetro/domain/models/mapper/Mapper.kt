/*
 * Base class for converting one model type into another: subclasses must implement map, and the
 * list helpers call map or reverseMap on each element, keeping input order.
 */
package com.quatetro.domain.models.mapper

abstract class Mapper<From, To> {

    abstract fun map(from: From): To

    open fun reverseMap(to: To): From {
        throw NotImplementedError("Not implemented method")
    }

    open fun mapList(typeList: List<From>): List<To> {
        val result = mutableListOf<To>()

        typeList.forEach {
            result.add(map(it))
        }
        return result
    }

    /**
     * Throws on any non-empty list unless reverseMap is overridden.
     */
    open fun reverseMapList(typeList: List<To>): List<From> {
        val result = mutableListOf<From>()

        typeList.forEach {
            result.add(reverseMap(it))
        }
        return result
    }
}
