/*
 * Holds state shared around one instance, built from a Context, a size object, a name and an info
 * object. The constructor stores these four and creates d as an mk wrapping a new nl that receives
 * this instance. Every other public field is left at null, 0 or false for outside code to assign.
 * z is reached only through the a() getter and the a(HashSet) setter, so a() returns null until
 * a(HashSet) has run.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.List;

@hj
class nh {
   public final com.google.android.gms.c.ng a;
   public final mk d;
   public final String b;
   public final com.google.android.gms.c.lf e;
   public com.google.android.gms.c.jx j;
   public com.google.android.gms.c.jy k;
   public com.google.android.gms.c.go n;
   public com.google.android.gms.c.bh m;
   public com.google.android.gms.c.gg o;
   public com.google.android.gms.c.gz p;
   public com.google.android.gms.c.hc q;
   public com.google.android.gms.c.cc s;
   public List t;
   public com.google.android.gms.c.cb r;
   public com.google.android.gms.c.ay f;
   public com.google.android.gms.c.kh g;
   public com.google.android.gms.c.kh h;
   public com.google.android.gms.c.kf v;
   public View w;
   public int x;
   public boolean y;
   public com.google.android.gms.c.au i;
   public final Context c;
   private HashSet z;
   public com.google.android.gms.c.gb u;
   public com.google.android.gms.c.ka l;

   public nh(Context context, com.google.android.gms.c.au size, String name, com.google.android.gms.c.lf info) {
      this.v = null;
      this.w = null;
      this.x = 0;
      this.y = false;
      this.z = null;
      // When size.f is true, a stays null, so any code that reads a must handle null.
      if(size.f) {
         this.a = null;
      } else {
         this.a = new com.google.android.gms.c.ng(context);
         // The view is at least size.h_3 wide and size.e high and starts INVISIBLE, so it keeps
         // its place in the layout while hidden.
         this.a.setMinimumWidth(size.h_3);
         this.a.setMinimumHeight(size.e);
         this.a.setVisibility(View.INVISIBLE);
      }

      this.i = size;
      this.b = name;
      this.c = context;
      this.e = info;
      this.d = new mk(new com.google.android.gms.c.nl(this));
   }

   public HashSet a() {
      return this.z;
   }

   public void a(HashSet set) {
      this.z = set;
   }
}
