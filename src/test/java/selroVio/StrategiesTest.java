/*
 * Tests call strategies directly and check the string terms they return. The coverage test runs a
 * two-path strategy through the measurer twice, with both runs sharing one output folder.
 */
package selroVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.spoofax.interpreter.core.Tools.asJavaString;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Calls the strategies as the runtime does.
 */
public class StrategiesTest
{
	private final Context context = new Context();

	/**
	 * The folder is made unique per test instance so that coverage.exec files from separate runs
	 * never merge.
	 */
	private final String folder = "target/" + System.nanoTime();

	/**
	 * The measurer loads this class by the name passed in run plus "_0_0". An empty input takes
	 * the early return, and any other input takes the second path.
	 */
	public static class branch_0_0 extends Strategy
	{
		public static branch_0_0 instance = new branch_0_0();

		public IStrategoTerm invoke(Context context, IStrategoTerm current)
		{
			if (asJavaString(current).isEmpty())
			{
				return null;
			}
			return current;
		}
	}

	@Test
	public void generatedStringIsLogged() throws Exception
	{
		String path = folder + "/log";
		IStrategoTerm string = generate_string_from_reg_0_1.instance.invoke(context, null, term("[a-c]{3}"));
		assertEquals(path, asJavaString(write_log_0_1.instance.invoke(context, string, term(path))));
		assertTrue(Files.readString(new File(path).toPath()).matches("[a-c]{3}"));
		// A path beneath pom.xml is expected to fail, giving a message prefixed with the
		// strategy's name.
		assertTrue(asJavaString(write_log_0_1.instance.invoke(context, string, term("pom.xml/log"))).startsWith("write_log_0_1:"));
	}

	@Test
	public void run()
	{
		int first = run("");
		assertTrue(first > 0);
		// The second run merges with the first in the same folder and adds the other branch, so
		// its covered count must be higher.
		assertTrue(run("x") > first);
	}

	private int run(String input)
	{
		String url = new File("target/test-classes").toURI().toString();
		// The arguments follow the parameter order of invokeStrategyWithCoverage after the
		// context.
		IStrategoTerm result = run_0_3.instance.invoke(context, term(input), term("selroVio.StrategiesTest$branch"),
				term(url), term(folder));
		// This reads the covered count before the slash. An error message would make parseInt
		// throw and fail the test.
		return Integer.parseInt(asJavaString(result).split("/")[0]);
	}

	private IStrategoTerm term(String value)
	{
		return context.getFactory().makeString(value);
	}
}
