package org.strategoxt.lang;

import org.spoofax.interpreter.terms.ITermFactory;

/** Stands in for the Stratego runtime. */
public class Context
{
	public ITermFactory getFactory()
	{
		return new ITermFactory();
	}
}
