/*
 * Declares an empty interface in the scheduling package, with no constants or methods.
 */
package edu.teltetia.isd.scheduling;

public interface Const 
{
}
