/*
 * Walks a graph of ChainNode and ChainPath objects to find the largest and smallest offset
 * reachable from a starting path. Each step into a link adds that link's weight to the running
 * offset. At a node, the max walk crosses from its next path to its previous path by adding
 * centerPrice, and the min walk crosses from previous to next by subtracting it. Both walks stop
 * at ChainTerminal nodes. instanceCount is a static counter shared by all instances.
 */
package com.instabug.library;

import java.util.ArrayList;

public class ChainSolver {
    public static int instanceCount = 0;
    public ChainNode root = null;
    public ArrayList<ChainNode> nodes = new ArrayList<>();

    public ChainSolver(ChainNode chainNode, int i) {
        instanceCount++;
        this.root = chainNode;
    }

    public final long computeMaxEdge(ChainPath chainPath, long j) {
        ChainNode chainNode = chainPath.node;
        if (chainNode instanceof ChainTerminal) {
            // A terminal ends the walk, so the offset that reached it is the result.
            return j;
        }
        int size = chainPath.links.size();
        long maxEdge = j;
        for (int i = 0; i < size; i++) {
            ChainElement chainElement = chainPath.links.get(i);
            // Links whose node is the current node are skipped, so a path does not descend back
            // into its own node.
            if ((chainElement instanceof ChainPath) && ((ChainPath) chainElement).node != chainNode) {
                maxEdge = Math.max(maxEdge, computeMaxEdge((ChainPath) chainElement, ((ChainPath) chainElement).weight + j));
            }
        }
        // Crossing happens only when the path was entered as the node's next path; for example,
        // with j=10, centerPrice 4 and previous.weight 3, the crossing walks previous from 14 and
        // also counts 14-3=11.
        if (chainPath == chainNode.next) {
            long centerOffset = j + chainNode.centerPrice();
            ChainPath chainPath2 = chainNode.previous;
            long maxEdge2 = Math.max(maxEdge, computeMaxEdge(chainPath2, centerOffset));
            maxEdge = Math.max(maxEdge2, centerOffset - chainNode.previous.weight);
        }
        return maxEdge;
    }

    public final long computeMinEdge(ChainPath chainPath, long j) {
        ChainNode chainNode = chainPath.node;
        if (chainNode instanceof ChainTerminal) {
            return j;
        }
        int size = chainPath.links.size();
        long minEdge = j;
        for (int i = 0; i < size; i++) {
            ChainElement chainElement = chainPath.links.get(i);
            if ((chainElement instanceof ChainPath) && ((ChainPath) chainElement).node != chainNode) {
                long j2 = ((ChainPath) chainElement).weight + j;
                minEdge = Math.min(minEdge, computeMinEdge((ChainPath) chainElement, j2));
            }
        }
        // Mirror of the max case; for example, with j=10, centerPrice 4 and next.weight 3, the
        // crossing walks next from 6 and also counts 6-3=3.
        if (chainPath == chainNode.previous) {
            long centerOffset = j - chainNode.centerPrice();
            ChainPath chainPath2 = chainNode.next;
            long minEdge2 = Math.min(minEdge, computeMinEdge(chainPath2, centerOffset));
            minEdge = Math.min(minEdge2, centerOffset - chainNode.next.weight);
        }
        return minEdge;
    }
}
