package app.util.logging;

/**
 * Minimal logger; {@link #forClass} picks the implementation for the running VM.
 */
public abstract class Logger2
{
	public static Logger2 forClass(@SuppressWarnings("rawtypes") Class clazz)
	{
		if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik"))
			return new AndroidLogger(clazz.getSimpleName());
		else
			return new JavaLogger(clazz.getSimpleName());
	}

	public abstract void write(String msg);
}
