package push;

import b.a.k.i;

public class PushActivity extends i {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
