package unnamed

/**
 * Turns a download URL into one the web view can load. A blob: URL exists only inside the page,
 * so it becomes a script that reads the blob there and hands it, as a data URL, to the page
 * bridge (androidBridge.handleBlobData); any other URL is loaded as it is.
 */
class BlobManager {

    fun toLoadableUrl(url: String): String =
        if (url.startsWith("blob:")) {
            "javascript:(function(){var xhr=new XMLHttpRequest();" +
                "xhr.open('GET','$url',true);xhr.responseType='blob';" +
                "xhr.onload=function(){if(this.status==200){var reader=new FileReader();" +
                "reader.onloadend=function(){androidBridge.handleBlobData(reader.result);};" +
                "reader.readAsDataURL(this.response);}};xhr.send();})()"
        } else {
            url
        }
}
