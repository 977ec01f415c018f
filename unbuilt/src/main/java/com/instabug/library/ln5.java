/*
 * Holds a callable made of parameter names, a body of rn5 expressions and a stored w34 scope. Each
 * call through d derives a fresh context from that scope and binds the parameters to arguments
 * evaluated in the caller's context. It then runs the body in order and returns the wrapped value
 * of the first pl5 result, or rn5.g. c copies the lists but shares their elements and the scope.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

public final class ln5 extends hm5 {

    // parameter names, bound to the call arguments on each call
    public final List<String> s;
    // body, evaluated in order
    public final List<rn5> t;
    public w34 u;

    public ln5(String name, List<rn5> args, List<rn5> expressions, w34 scope) {
        super(name);

        this.s = new ArrayList<>();

        this.u = scope;
        if (!args.isEmpty()) {
            for (rn5 arg : args) {
                this.s.add(arg.zzc());
            }
        }
        this.t = new ArrayList<>(expressions);
    }

    public ln5(ln5 previous) {
        super(previous.q);

        this.s = new ArrayList<>(previous.s.size());
        this.s.addAll(previous.s);

        this.t = new ArrayList<>(previous.t.size());
        this.t.addAll(previous.t);

        this.u = previous.u;
    }

    @Override
    public final rn5 c() {
        return new ln5(this);
    }

    @Override
    public final rn5 d(w34 context, List<rn5> arguments) {
        w34 newCallContext = u.n();

        // Arguments past the parameter count are ignored, and missing ones bind rn5.g: parameters
        // (a, b) called with one argument leave b as rn5.g.
        for (int index = 0; index < s.size(); ++index) {
            if (index < arguments.size()) {
                String name = s.get(index);
                rn5 value = arguments.get(index);
                newCallContext.q(name, context.l(value));
            } else {
                newCallContext.q(s.get(index), rn5.g);
            }
        }

        for (rn5 expression : t) {
            rn5 value = newCallContext.l(expression);
            if (value instanceof vn5) {
                value = newCallContext.l(expression);
            }
            if (value instanceof pl5) {
                pl5 returnValue = (pl5) value;
                return returnValue.q;
            }
        }

        return rn5.g;
    }
}
