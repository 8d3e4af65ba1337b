/*
 * Layout modifier node whose h0 ignores the parent data it receives and always returns the node
 * itself.
 */
package app.layout;

import m2.s1_2;

import n1.o_2;

public final class IdentityModifier extends o_2 implements s1_2 {
    public Object value;

    @Override
    public final Object h0(Object parentData) {
        return this;
    }
}
