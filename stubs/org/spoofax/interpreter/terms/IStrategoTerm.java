package org.spoofax.interpreter.terms;

/** Stands in for the Stratego runtime. */
public interface IStrategoTerm
{
}
