/*
 * Every invoke overload in this stub returns null.
 */
package org.strategoxt.lang;

import org.spoofax.interpreter.terms.IStrategoTerm;

/** Stands in for the Stratego runtime. */
public abstract class Strategy
{
	public IStrategoTerm invoke(Context context, IStrategoTerm current)
	{
		return null;
	}

	public IStrategoTerm invoke(Context context, IStrategoTerm current, IStrategoTerm a)
	{
		return null;
	}

	public IStrategoTerm invoke(Context context, IStrategoTerm current, IStrategoTerm a, IStrategoTerm b, IStrategoTerm c)
	{
		return null;
	}
}
