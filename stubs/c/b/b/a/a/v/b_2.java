/* Stand-in for the Mobile Ads SDK's InitializationStatus: this stand-in has no adapters. */
package c.b.b.a.a.v;

public class b_2 {
}
