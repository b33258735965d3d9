package org.spoofax.interpreter.terms;

/** Stands in for the Stratego runtime. */
public class ITermFactory
{
	public IStrategoTerm makeString(String value)
	{
		return new IStrategoTerm()
		{
			public String toString()
			{
				return value;
			}
		};
	}
}
