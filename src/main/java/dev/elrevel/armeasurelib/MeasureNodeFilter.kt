/*
 * A Predicate over Sceneform nodes that accepts only MeasureNode instances, so it can be used
 * directly or as a Java filter.
 */
package dev.elrevel.armeasurelib

import app.core.MeasureNode

import com.google.ar.sceneform.Node

import java.util.function.Predicate

object MeasureNodeFilter : Predicate<Node> {
    fun isMeasureNode(node: Node): Boolean = node is MeasureNode
    override fun test(node: Node): Boolean = isMeasureNode(node)
}
