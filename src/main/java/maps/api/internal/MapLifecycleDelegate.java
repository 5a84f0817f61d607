package maps.api.internal;

public interface MapLifecycleDelegate extends c.e.a.b.f.c_2 {
}
