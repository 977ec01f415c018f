package com.instabug.library;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Stack;

public class ln4 implements Serializable {

    // all items: the contents of s followed by the contents of r
    public ArrayList<mo4> q;
    public ArrayList<mo4> r;
    public ArrayList<mo4> s;
    // every added item in order of addition
    public Stack<mo4> t;

    public ln4() {
        q = new ArrayList<>();
        r = new ArrayList<>();
        s = new ArrayList<>();
        t = new Stack<>();
    }

    /**
     * Adds to s, then rebuilds q so that s items always come before r items, whatever the call
     * order. c(x) then a(y) leaves q as [y, x] and t as [x, y].
     */
    public void a(mo4 item) {
        s.add(item);
        q.clear();
        q.addAll(s);
        q.addAll(r);
        t.add(item);
    }

    public int b() {
        return q.size();
    }

    public void c(mo4 item) {
        r.add(item);
        q.clear();
        q.addAll(s);
        q.addAll(r);
        t.add(item);
    }
}
