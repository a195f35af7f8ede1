package com.quarivan.android.ui;

/**
 * One class holds three two-argument actions, chosen by kind. target and payload must have the
 * types that kind expects, or the casts throw.
 */
public final class ActionLambda2 implements W1.e_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionLambda2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Long l = (Long) obj2;
                // After the id is forwarded, the payload callback always receives false.
                X1.k_2.e(str, "id");
                ((W1.e_2) this.target).invoke(str, l);
                ((W1.c_2) this.payload).invoke(Boolean.FALSE);
                return J1.n_2.a;
            case 1:
                float fFloatValue = ((Float) obj).floatValue();
                int iIntValue = ((Integer) obj2).intValue();
                byte[] bArr = (byte[]) this.payload;
                // The payload bytes, the float and the int go straight to scaleAndEncodeJpeg, and
                // its result is returned.
                return MainActivity.scaleAndEncodeJpeg((MainActivity) this.target, bArr, fFloatValue, iIntValue);
            default:
                model.WindowInfo win = (model.WindowInfo) obj;
                model.TransferConfig unused = (model.TransferConfig) obj2;
                X1.k_2.e(win, "win");
                // Any kind other than 0 or 1 lands here. The second argument is only null-checked,
                // and win.id is widened to long.
                X1.k_2.e(unused, "<unused var>");
                ((SessionController) this.target).switchToApp(win.appId, Long.valueOf((long) win.id));
                ((W1.a_2) this.payload).invoke();
                return J1.n_2.a;
        }
    }
}
