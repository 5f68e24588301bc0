package unnamed

/**
 * Tonal scales per hue, mostly ordered dark to light by index, with the irregular slots noted
 * below.
 */
internal object ColorPalette {
  //@formatter:off
  val red0 = si1.e(0, 0, 0)
  /**
   * red1 repeats red0, so white sits at red3, not red2, and red runs to index 13.
   */
  val red1 = si1.e(0, 0, 0)
  val red2 = si1.e(65, 14, 11)
  val red3 = si1.e(255, 255, 255)
  val red4 = si1.e(96, 20, 16)
  val red5 = si1.e(140, 29, 24)
  val red6 = si1.e(179, 38, 30)
  val red7 = si1.e(220, 54, 46)
  val red8 = si1.e(228, 105, 98)
  val red9 = si1.e(236, 146, 142)
  val red10 = si1.e(242, 184, 181)
  val red11 = si1.e(249, 222, 220)
  val red12 = si1.e(252, 238, 238)
  val red13 = si1.e(255, 251, 249)
  val grey0 = si1.e(0, 0, 0)
  /**
   * In grey, violet, purple, indigo and rose, index 2 is white, out of tonal order.
   */
  val grey1 = si1.e(28, 27, 31)
  val grey2 = si1.e(255, 255, 255)
  val grey3 = si1.e(49, 48, 51)
  val grey4 = si1.e(72, 70, 73)
  val grey5 = si1.e(96, 93, 98)
  val grey6 = si1.e(120, 117, 121)
  val grey7 = si1.e(147, 144, 148)
  val grey8 = si1.e(174, 170, 174)
  val grey9 = si1.e(201, 197, 202)
  val grey10 = si1.e(230, 225, 229)
  val grey11 = si1.e(244, 239, 244)
  val grey12 = si1.e(255, 251, 254)
  val violet0 = si1.e(0, 0, 0)
  val violet1 = si1.e(29, 26, 34)
  val violet2 = si1.e(255, 255, 255)
  val violet3 = si1.e(50, 47, 55)
  val violet4 = si1.e(73, 69, 79)
  val violet5 = si1.e(96, 93, 102)
  val violet6 = si1.e(121, 116, 126)
  val violet7 = si1.e(147, 143, 153)
  val violet8 = si1.e(174, 169, 180)
  val violet9 = si1.e(202, 196, 208)
  val violet10 = si1.e(231, 224, 236)
  val violet11 = si1.e(245, 238, 250)
  val violet12 = si1.e(255, 251, 254)
  val purple0 = si1.e(0, 0, 0)
  val purple1 = si1.e(33, 0, 93)
  val purple2 = si1.e(255, 255, 255)
  val purple3 = si1.e(56, 30, 114)
  val purple4 = si1.e(79, 55, 139)
  val purple5 = si1.e(103, 80, 164)
  val purple6 = si1.e(127, 103, 190)
  val purple7 = si1.e(154, 130, 219)
  val purple8 = si1.e(182, 157, 248)
  val purple9 = si1.e(208, 188, 255)
  val purple10 = si1.e(234, 221, 255)
  val purple11 = si1.e(246, 237, 255)
  val purple12 = si1.e(255, 251, 254)
  val indigo0 = si1.e(0, 0, 0)
  val indigo1 = si1.e(29, 25, 43)
  val indigo2 = si1.e(255, 255, 255)
  val indigo3 = si1.e(51, 45, 65)
  val indigo4 = si1.e(74, 68, 88)
  val indigo5 = si1.e(98, 91, 113)
  val indigo6 = si1.e(122, 114, 137)
  val indigo7 = si1.e(149, 141, 165)
  val indigo8 = si1.e(176, 167, 192)
  val indigo9 = si1.e(204, 194, 220)
  val indigo10 = si1.e(232, 222, 248)
  val indigo11 = si1.e(246, 237, 255)
  val indigo12 = si1.e(255, 251, 254)
  val rose0 = si1.e(0, 0, 0)
  val rose1 = si1.e(49, 17, 29)
  val rose2 = si1.e(255, 255, 255)
  val rose3 = si1.e(73, 37, 50)
  val rose4 = si1.e(99, 59, 72)
  val rose5 = si1.e(125, 82, 96)
  val rose6 = si1.e(152, 105, 119)
  val rose7 = si1.e(181, 131, 146)
  val rose8 = si1.e(210, 157, 172)
  val rose9 = si1.e(239, 184, 200)
  val rose10 = si1.e(255, 216, 228)
  val rose11 = si1.e(255, 236, 241)
  val rose12 = si1.e(255, 251, 250)
  /**
   * rose13 is an extra white slot; grey, violet, purple and indigo stop at 12.
   */
  val rose13 = si1.e(255, 255, 255)
  //@formatter:on
}
