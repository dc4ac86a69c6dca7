/*
 * Creates one shared instance lazily on the first getInstance call and returns that same object on
 * every later call. The constructor is private, so getInstance is the only way to get an instance.
 */
package cn.fenrator.dcb.common.state;

public class SharedState {
    public static SharedState instance=null;

    private SharedState()
    {
    }

    public static SharedState getInstance()
    {
        if(instance==null)
        {
            instance=new SharedState();
        }
        return instance;
    }

    public void update(int val)
    {
        ;
    }
}
