package org.spoofax.interpreter.core;

import org.spoofax.interpreter.terms.IStrategoTerm;

/** Stands in for the Stratego runtime. */
public class Tools
{
	public static String asJavaString(IStrategoTerm term)
	{
		return term.toString();
	}
}
