package dev.elrevel.armeasurelib

import app.core.MeasureNode

import com.google.ar.sceneform.e_2

import java.util.function.Predicate

/**
 * Lets filtering code accept only MeasureNode instances; test delegates to isMeasureNode.
 */
object MeasureNodeFilter : Predicate<e_2> {
    fun isMeasureNode(node: e_2): Boolean = node is MeasureNode
    override fun test(node: e_2): Boolean = isMeasureNode(node)
}
