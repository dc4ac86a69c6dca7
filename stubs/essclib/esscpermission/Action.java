// Stand-in for the ESSC SDK's bundled AndPermission (essclib.esscpermission, not served): the granted/denied action.
package essclib.esscpermission;

public interface Action<T> {
    void onAction(T data);
}
