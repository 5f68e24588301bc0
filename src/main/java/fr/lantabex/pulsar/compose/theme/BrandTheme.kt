/*
 * Lists the supported brands, each with a short code and a light and a dark BrandColors palette of
 * three colors passed by position. fromBrandName turns a code into its entry and falls back to
 * Bpce, and Theme.kt uses it to pick a palette for any brand string.
 */
package fr.lantabex.pulsar.compose.theme

import unnamed.BrandColors
import unnamed.toColorArgb

/**
 * brandName is the lookup key for fromBrandName, so codes must stay distinct. If two entries
 * shared a code, find would return only the first one in declaration order.
 */
enum class BrandTheme(
  val brandName: String,
  val light: BrandColors,
  val dark: BrandColors,
) {
  /**
   * Every dark palette, here and in the entries below, ends with the same third color 0xFF161616,
   * while each brand has its own light palette.
   */
  BanquePopulaire(
    brandName = "bp",
    light = BrandColors(
      0xFF051B71.toColorArgb(),
      0xFF369AD4.toColorArgb(),
      0xFFE6F0F7.toColorArgb()
    ),
    dark = BrandColors(
      0xFF5375F7.toColorArgb(),
      0xFF369AD4.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  CaisseEpargne(
    brandName = "ce",
    light = BrandColors(
      0xFFDB0029.toColorArgb(),
      0xFF333333.toColorArgb(),
      0xFFF5F5F5.toColorArgb()
    ),
    dark = BrandColors(
      0xFFFF0012.toColorArgb(),
      0xFF73818A.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  CreditMaritime(
    brandName = "cm",
    light = BrandColors(
      0xFF0060A4.toColorArgb(),
      0xFFFB8200.toColorArgb(),
      0xFFEBF6FB.toColorArgb()
    ),
    dark = BrandColors(
      0xFF0083D9.toColorArgb(),
      0xFF0091CC.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  BanqueDeSavoie(
    brandName = "bds",
    light = BrandColors(
      0xFFE30613.toColorArgb(),
      0xFF000000.toColorArgb(),
      0xFFFFFFFF.toColorArgb()
    ),
    dark = BrandColors(
      0xFFF91D2A.toColorArgb(),
      0xFF6F809A.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  BanqueBcp(
    brandName = "bcp",
    light = BrandColors(
      0xFFD1005D.toColorArgb(),
      0xFFECB767.toColorArgb(),
      0xFFF4F2F0.toColorArgb()
    ),
    dark = BrandColors(
      0xFFF9006E.toColorArgb(),
      0xFF7F7F7F.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  CreditCooperatif(
    brandName = "ccoop",
    light = BrandColors(
      0xFFC8102E.toColorArgb(),
      0xFFEA7F49.toColorArgb(),
      0xFFF7F2EA.toColorArgb()
    ),
    dark = BrandColors(
      0xFFEE3352.toColorArgb(),
      0xFFEC6919.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  BanqueDupuyDeParseval(
    brandName = "bdp",
    light = BrandColors(
      0xFF75151E.toColorArgb(),
      0xFFF9B237.toColorArgb(),
      0xFFFCF9F5.toColorArgb()
    ),
    dark = BrandColors(
      0xFFCD5A63.toColorArgb(),
      0xFFF9B237.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  BanqueMarze(
    brandName = "bma",
    light = BrandColors(
      0xFF005EA1.toColorArgb(),
      0xFF293133.toColorArgb(),
      0xFFF5F5F5.toColorArgb()
    ),
    dark = BrandColors(
      0xFF1781E2.toColorArgb(),
      0xFF6D8388.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  BanquePalatine(
    brandName = "bpa",
    light = BrandColors(
      0xFF62120F.toColorArgb(),
      0xFF000000.toColorArgb(),
      0xFFF5F5F5.toColorArgb()
    ),
    dark = BrandColors(
      0xFFE24842.toColorArgb(),
      0xFF7F7F7F.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  /**
   * Unlike the other entries, this light palette uses 0xFF666666 as both its second and third
   * color, and its first color is the same in light and dark.
   */
  GreenCoach(
    brandName = "gc",
    light = BrandColors(
      0xFF398538.toColorArgb(),
      0xFF666666.toColorArgb(),
      0xFF666666.toColorArgb()
    ),
    dark = BrandColors(
      0xFF398538.toColorArgb(),
      0xFF666666.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  ),
  /**
   * Bpce is also the fallback of fromBrandName and the default brand of PulsarTheme, so renaming
   * or removing it changes what unknown codes get.
   */
  Bpce(
    brandName = "bpce",
    light = BrandColors(
      0xFF581374.toColorArgb(),
      0xFF666666.toColorArgb(),
      0xFFF5F5F5.toColorArgb()
    ),
    dark = BrandColors(
      0xFFAE5BD6.toColorArgb(),
      0xFF7F7F7F.toColorArgb(),
      0xFF161616.toColorArgb()
    )
  );

  companion object {
    fun fromBrandName(brandName: String): BrandTheme {
      // Matching is exact and case-sensitive over all entries: "ce" gives CaisseEpargne, while
      // "CE" or any other unknown code gives Bpce, so the call never fails.
      return values().find { it.brandName == brandName } ?: Bpce
    }
  }
}
