package selroVio;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.spoofax.interpreter.core.Tools;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Implements the strategy write-log that, given a path and an input string, writes a file on path
 * with the input.
 *
 */
public class write_log_0_1 extends Strategy
{
	public static write_log_0_1 instance = new write_log_0_1();

	/**
	 * Writes a string to the specified file path
	 * 
	 * @param context
	 * @param current
	 *            String to write
	 * @param fullPath
	 *            file path to write to
	 */
	@Override
	public IStrategoTerm invoke(Context context, IStrategoTerm current, IStrategoTerm fullPath)
	{
		ITermFactory factory = context.getFactory();

		File file = new File(Tools.asJavaString(fullPath));
		File parent_directory = file.getParentFile();
		// A bare file name has no parent and is written to the working directory. A failed mkdirs
		// is ignored, so it shows up as the FileWriter exception.
		if (parent_directory != null)
		{
			parent_directory.mkdirs();
		}
		try
		{
			// This overwrites any existing file and uses the platform default charset.
			FileWriter wr = new FileWriter(file);
			try
			{
				wr.write(Tools.asJavaString(current));
			}
			catch (IOException e)
			{
				return factory.makeString("write_log_0_1:" + e.getMessage());
			}
			finally
			{
				wr.close();
			}
		}
		catch (IOException e)
		{
			return factory.makeString("write_log_0_1:" + e.getMessage());
		}
		// On success the path is returned. Errors also return a string, prefixed "write_log_0_1:",
		// so this strategy never fails.
		return factory.makeString(Tools.asJavaString(fullPath));
	}
}
