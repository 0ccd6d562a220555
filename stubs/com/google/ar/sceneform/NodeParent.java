// Stand-in for com.google.ar.sceneform.NodeParent (Sceneform, not served): something nodes hang from
// (a Scene or a Node), with the child list and the hierarchy searches.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public abstract class NodeParent {

    final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public final void addChild(Node child) {
        // No check here, unlike Sceneform, which refuses to make a node the child of itself or of
        // its own descendant.
        child.setParent(this);
    }

    public final void removeChild(Node child) {
        if (children.contains(child)) child.setParent(null);
    }

    /** Every node below this one, depth first (a Node includes itself first). */
    public void callOnHierarchy(Consumer<Node> consumer) {
        for (Node child : new ArrayList<>(children)) child.callOnHierarchy(consumer);
    }

    public Node findInHierarchy(Predicate<Node> condition) {
        for (Node child : children) {
            Node found = child.findInHierarchy(condition);
            if (found != null) return found;
        }
        return null;
    }

    public Node findByName(String name) {
        return name == null ? null : findInHierarchy(node -> name.equals(node.getName()));
    }
}
