/* Stand-in for the Mobile Ads SDK's LoadAdError. */
package c.b.b.a.a;

public class k extends a_2 {
}
