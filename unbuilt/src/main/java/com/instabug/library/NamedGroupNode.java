/*
 * Document node that carries a name, a fixed array of children and a descriptor; toElement turns
 * it into a NamedCallback around a default adapter.
 */
package com.instabug.library;

import java.util.Arrays;
import java.util.Collection;

public class NamedGroupNode extends DocumentNode {
    public final ChildNode[] children;
    public final NodeDescriptor descriptor;
    public final String name;

    public NamedGroupNode(String name, ChildNode[] children, NodeDescriptor descriptor) {
        super();
        this.name = name;
        this.children = children;
        this.descriptor = descriptor;
    }

    @Override
    public NodeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Collection<ChildNode> getChildren() {
        // Arrays.asList gives a fixed-size view backed by the array, so element writes reach
        // children and add or remove throws.
        return Arrays.asList(this.children);
    }

    @Override
    public NodeElement toElement() {
        return new NamedCallback(new DefaultCallbackAdapter(), this.name);
    }
}
