/* Stand-in for the Basic4Android runtime's List: a wrapper around a java.util.List. */
package anywheresoftware.b4a.objects.collections;

public class List {
    private java.util.List<Object> list;

    /** Makes this list share the items of another. */
    public void Initialize2(List other) {
        list = other.list;
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public java.util.List<Object> getObject() {
        return list;
    }

    public void setObject(java.util.List<Object> list) {
        this.list = list;
    }
}
