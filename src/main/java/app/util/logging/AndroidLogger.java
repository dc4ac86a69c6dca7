package app.util.logging;

public class AndroidLogger extends Logger2
{
	String tag;

	public AndroidLogger(String tag_in)
	{
		this.tag=tag_in;
	}

	// The line is formatted but not printed anywhere.
	@Override
	public void write(String msg)
	{
		String line = tag + ":" + msg;
	}

}
