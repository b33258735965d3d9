/*
 * Runs one strategy under JaCoCo line coverage and returns the result as a string term. Classes
 * found at the URL are instrumented as they load, then the strategy is invoked and its probe data
 * is appended to coverage.exec in the test folder, read back and matched against the classes at
 * the URL. The result reads "covered/total" lines, and any exception yields "CoverageMeasurer:"
 * plus the exception instead.
 */
package Coverage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.jacoco.core.analysis.Analyzer;
import org.jacoco.core.analysis.CoverageBuilder;
import org.jacoco.core.analysis.ICounter;
import org.jacoco.core.instr.Instrumenter;
import org.jacoco.core.runtime.LoggerRuntime;
import org.jacoco.core.runtime.RuntimeData;
import org.jacoco.core.tools.ExecFileLoader;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Measures the lines a strategy covers in its jar.
 */
public class CoverageMeasurer
{
	public static IStrategoTerm invokeStrategyWithCoverage(Context context, String strategyName, String jarURL,
			String testFolder, IStrategoTerm input)
	{
		LoggerRuntime runtime = new LoggerRuntime();
		RuntimeData data = new RuntimeData();
		try
		{
			// Probes in instrumented classes report to this runtime, so it must be started before
			// any class is loaded.
			runtime.startup(data);
			URL url = new URL(jarURL);
			// The parent is Strategy's loader, so the loaded class shares that Strategy type and
			// the cast below succeeds.
			URLClassLoader loader = new URLClassLoader(new URL[] { url }, Strategy.class.getClassLoader())
			{
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
				{
					URL resource = findResource(name.replace('.', '/') + ".class");
					// Classes at the URL are defined here before the parent is asked, so a copy
					// that is also on the classpath still gets instrumented. Names already defined
					// go to super, because defining a class twice throws.
					if (resource == null || findLoadedClass(name) != null)
					{
						return super.loadClass(name, resolve);
					}
					try (InputStream in = resource.openStream())
					{
						byte[] bytes = new Instrumenter(runtime).instrument(in, name);
						return defineClass(name, bytes, 0, bytes.length);
					}
					catch (IOException e)
					{
						throw new ClassNotFoundException(name, e);
					}
				}
			};
			((Strategy) loader.loadClass(strategyName.replace('-', '_') + "_0_0").getField("instance").get(null)).invoke(context, input);
			ExecFileLoader exec = new ExecFileLoader();
			data.collect(exec.getExecutionDataStore(), exec.getSessionInfoStore(), false);
			File file = new File(testFolder, "coverage.exec");
			// Because the file is appended to and then reloaded whole, the counts merge every run
			// saved in this folder, not only this call.
			exec.save(file, true);
			exec.load(file);
			CoverageBuilder builder = new CoverageBuilder();
			new Analyzer(exec.getExecutionDataStore(), builder).analyzeAll(new File(url.toURI()));
			ICounter lines = builder.getBundle(strategyName).getLineCounter();
			return context.getFactory().makeString(lines.getCoveredCount() + "/" + lines.getTotalCount());
		}
		catch (Exception e)
		{
			return context.getFactory().makeString("CoverageMeasurer:" + e);
		}
	}
}
