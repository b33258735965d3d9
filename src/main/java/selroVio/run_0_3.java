/*
 * Exposes a Stratego strategy that runs another strategy while measuring coverage by delegating
 * the whole job to CoverageMeasurer.
 */
package selroVio;

import Coverage.CoverageMeasurer;

import org.spoofax.interpreter.core.Tools;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Invoke a Stratego strategy and measure the coverage reached.
 */
public class run_0_3 extends Strategy
{
	public static run_0_3 instance = new run_0_3();

	@Override
	public IStrategoTerm invoke(Context context, IStrategoTerm input, IStrategoTerm strategyName, IStrategoTerm jarURL, IStrategoTerm testFolder)
	{
		// The name, jar location and test folder terms are converted to Java strings first, and
		// the current term becomes the invoked strategy's input.
		return CoverageMeasurer.invokeStrategyWithCoverage(context, Tools.asJavaString(strategyName), Tools.asJavaString(jarURL),
				Tools.asJavaString(testFolder), input);
	}
}
