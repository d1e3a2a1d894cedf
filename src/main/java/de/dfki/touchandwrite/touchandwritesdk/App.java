/*
 * Prints a fixed greeting to standard output and exits.
 */
package de.dfki.touchandwrite.touchandwritesdk;

public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
