// Stand-in for androidx.camera's config option key: a name and the class of its value.
package androidx.camera.core.impl;

public final class c_2 implements Comparable<c_2> {
    public final String name;
    public final Class j;

    public c_2(String name, Class j) {
        this.name = name;
        this.j = j;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && name.equals(((c_2) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public int compareTo(c_2 other) {
        return name.compareTo(other.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
