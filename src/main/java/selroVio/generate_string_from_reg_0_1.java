/*
 * Exposes a Stratego strategy that ignores the current term and turns its regular-expression
 * argument into a random string matching that expression, using Xeger.
 */
package selroVio;

import nl.flotsam.xeger.Xeger;

import org.spoofax.interpreter.core.Tools;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Generate a random string that matches a regular expression.
 */
public class generate_string_from_reg_0_1 extends Strategy
{
	public static generate_string_from_reg_0_1 instance = new generate_string_from_reg_0_1();

	@Override
	public IStrategoTerm invoke(Context context, IStrategoTerm current, IStrategoTerm regFormat)
	{
		String regex = Tools.asJavaString(regFormat);
		Xeger generator = new Xeger(regex);
		String result = generator.generate();
		ITermFactory factory = context.getFactory();
		// The generated text goes back as a new string term built by the context's term factory.
		return factory.makeString(result);
	}
}
