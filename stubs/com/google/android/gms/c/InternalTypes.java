// Stand-in for the ad SDK's internal types that nh.java names: only what nh uses, the rest empty.
package com.google.android.gms.c;

import android.content.Context;
import android.view.View;

@interface hj {
}

class ng extends View {
    ng(Context context) {
        super(context);
    }
}

class au {
    boolean f;
    int h_3;
    int e;
}

class nl {
    nl(nh owner) {
    }
}

class mk {
    mk(nl listener) {
    }
}

class lf {
}

class jx {
}

class jy {
}

class go {
}

class bh {
}

class gg {
}

class gz {
}

class hc {
}

class cc {
}

class cb {
}

class ay {
}

class kh {
}

class kf {
}

class gb {
}

class ka {
}
