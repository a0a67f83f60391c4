/* Stand-in for the Mobile Ads SDK's AdError, which no registry here serves. */
package c.b.b.a.a;

public class a_2 {
}
