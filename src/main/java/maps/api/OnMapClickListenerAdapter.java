package maps.api;

import maps.api.internal.OnMapClickListenerStub;

public final class OnMapClickListenerAdapter extends OnMapClickListenerStub {
    public final c.e.a.b.j.b_2.b_3 listener;

    public OnMapClickListenerAdapter(c.e.a.b.j.b_2.b_3 listener) {
        this.listener = listener;
    }
}
