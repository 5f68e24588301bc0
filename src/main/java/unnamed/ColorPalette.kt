/*
 * Holds a fixed palette of Compose colors as one internal singleton, grouped into red, grey,
 * violet, purple, indigo and rose families. Each family is indexed by a numeric suffix starting at
 * 0. Every value is built from integer red, green and blue components in 0..255, with the default
 * opaque alpha. The values are created once, when the object is first accessed.
 */
package unnamed
import androidx.compose.ui.graphics.Color

/**
 * Internal, so only code in the same module can read these values, and none of them can be
 * reassigned.
 */
internal object ColorPalette {
  //@formatter:off
  val red0 = Color(0, 0, 0)
  val red1 = Color(0, 0, 0)
  val red2 = Color(65, 14, 11)
  val red3 = Color(255, 255, 255)
  val red4 = Color(96, 20, 16)
  val red5 = Color(140, 29, 24)
  val red6 = Color(179, 38, 30)
  val red7 = Color(220, 54, 46)
  val red8 = Color(228, 105, 98)
  val red9 = Color(236, 146, 142)
  val red10 = Color(242, 184, 181)
  val red11 = Color(249, 222, 220)
  val red12 = Color(252, 238, 238)
  val red13 = Color(255, 251, 249)
  /**
   * Above the white entry, every family's components grow with the index, ending near white at the
   * highest index.
   */
  val grey0 = Color(0, 0, 0)
  val grey1 = Color(28, 27, 31)
  val grey2 = Color(255, 255, 255)
  val grey3 = Color(49, 48, 51)
  val grey4 = Color(72, 70, 73)
  val grey5 = Color(96, 93, 98)
  val grey6 = Color(120, 117, 121)
  val grey7 = Color(147, 144, 148)
  val grey8 = Color(174, 170, 174)
  val grey9 = Color(201, 197, 202)
  val grey10 = Color(230, 225, 229)
  val grey11 = Color(244, 239, 244)
  val grey12 = Color(255, 251, 254)
  val violet0 = Color(0, 0, 0)
  val violet1 = Color(29, 26, 34)
  val violet2 = Color(255, 255, 255)
  val violet3 = Color(50, 47, 55)
  val violet4 = Color(73, 69, 79)
  val violet5 = Color(96, 93, 102)
  val violet6 = Color(121, 116, 126)
  val violet7 = Color(147, 143, 153)
  val violet8 = Color(174, 169, 180)
  val violet9 = Color(202, 196, 208)
  val violet10 = Color(231, 224, 236)
  val violet11 = Color(245, 238, 250)
  val violet12 = Color(255, 251, 254)
  val purple0 = Color(0, 0, 0)
  val purple1 = Color(33, 0, 93)
  val purple2 = Color(255, 255, 255)
  val purple3 = Color(56, 30, 114)
  val purple4 = Color(79, 55, 139)
  val purple5 = Color(103, 80, 164)
  val purple6 = Color(127, 103, 190)
  val purple7 = Color(154, 130, 219)
  val purple8 = Color(182, 157, 248)
  val purple9 = Color(208, 188, 255)
  val purple10 = Color(234, 221, 255)
  val purple11 = Color(246, 237, 255)
  val purple12 = Color(255, 251, 254)
  val indigo0 = Color(0, 0, 0)
  val indigo1 = Color(29, 25, 43)
  val indigo2 = Color(255, 255, 255)
  val indigo3 = Color(51, 45, 65)
  val indigo4 = Color(74, 68, 88)
  val indigo5 = Color(98, 91, 113)
  val indigo6 = Color(122, 114, 137)
  val indigo7 = Color(149, 141, 165)
  val indigo8 = Color(176, 167, 192)
  val indigo9 = Color(204, 194, 220)
  val indigo10 = Color(232, 222, 248)
  val indigo11 = Color(246, 237, 255)
  val indigo12 = Color(255, 251, 254)
  val rose0 = Color(0, 0, 0)
  val rose1 = Color(49, 17, 29)
  val rose2 = Color(255, 255, 255)
  val rose3 = Color(73, 37, 50)
  val rose4 = Color(99, 59, 72)
  val rose5 = Color(125, 82, 96)
  val rose6 = Color(152, 105, 119)
  val rose7 = Color(181, 131, 146)
  val rose8 = Color(210, 157, 172)
  val rose9 = Color(239, 184, 200)
  val rose10 = Color(255, 216, 228)
  val rose11 = Color(255, 236, 241)
  val rose12 = Color(255, 251, 250)
  /**
   * rose13 is a pure white placed after the family's near-white rose12. This gives rose 14
   * entries, the same as red, while the other families stop at index 12.
   */
  val rose13 = Color(255, 255, 255)
  //@formatter:on
}
