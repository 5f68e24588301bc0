package unnamed;

/**
 * The indefinite article, before a vowel or before a consonant.
 */
public final class ArticleResources {
    public static final int consonantArticle = R.string.article_consonant;
    public static final int vowelArticle = R.string.article_vowel;
}
