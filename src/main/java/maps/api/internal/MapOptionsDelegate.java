package maps.api.internal;

public interface MapOptionsDelegate extends c.e.a.b.f.c_2 {
}
