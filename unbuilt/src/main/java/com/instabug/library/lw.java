/*
 * An inner subclass of the owner's b whose b(i) returns element i of the owner's array s.
 */
package com.instabug.library;

public class lw extends ow<Object,Object>.b<Object> {
    public final  ow u;

   public lw(ow owner ){
   owner.super(null);
   this.u= owner;
   }
    @Override
    public  Object b (int i) {
       return u. s[i];
        }
    }
