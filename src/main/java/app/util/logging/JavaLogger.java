package app.util.logging;

import java.util.logging.Logger;

/** Logger2 for a plain JVM: writes through java.util.logging under the class's name. */
public class JavaLogger extends Logger2
{
	private final Logger logger;

	public JavaLogger(String name)
	{
		logger = Logger.getLogger(name);
	}

	@Override
	public void write(String msg)
	{
		logger.fine(msg);
	}
}
