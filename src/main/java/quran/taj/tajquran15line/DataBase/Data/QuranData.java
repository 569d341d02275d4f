package quran.taj.tajquran15line.DataBase.Data;

/**
 * One row of quran_para, quran_surah or the bookmark table, or a sajda or manzil item. All
 * values but the id are kept as the strings the tables hold.
 */
public class QuranData {
    private int id;
    private String indexNumber;
    private String pageNumber;
    private String englishTitle;
    private String arabicTitle;
    private String downAvailable;

    public QuranData(int id, String indexNumber, String pageNumber, String englishTitle, String arabicTitle, String downAvailable) {
        this.id = id;
        this.indexNumber = indexNumber;
        this.pageNumber = pageNumber;
        this.englishTitle = englishTitle;
        this.arabicTitle = arabicTitle;
        this.downAvailable = downAvailable;
    }

    public String getIndexNumber() {
        return indexNumber;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getArabicTitle() {
        return arabicTitle;
    }

    public String getDownAvailable() {
        return downAvailable;
    }
}
