package c.b.b.a.a;

/** Stand-in for the Mobile Ads SDK's LoadAdError. */
public class k extends a_2 {
}
