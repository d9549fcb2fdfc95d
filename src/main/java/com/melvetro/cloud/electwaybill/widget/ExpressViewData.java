/*
 * Holds the text for one entry: content, time and two button labels, with a getter for each and a
 * toString for logging.
 */
package com.melvetro.cloud.electwaybill.widget;

public class ExpressViewData
{
    private String content;
    private String time;
    private String leftButtonText;
    private String rightButtonText;

    public String getContent()
    {
        return content;
    }

    public String getLeftButtonText()
    {
        return leftButtonText;
    }

    public String getRightButtonText()
    {
        return rightButtonText;
    }

    public String getTime()
    {
        return time;
    }

    @Override
    public String toString()
    {
        // The output labels the button fields leftBtnText and rightBtnText, which differ from the
        // field names.
        return "ExpressViewData{" +
                "content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", leftBtnText='" + leftButtonText + '\'' +
                ", rightBtnText='" + rightButtonText + '\'' +
                '}';
    }

    /**
     * Content is the only field that has a setter in this class.
     */
    public void setContent(String content)
    {
        this.content = content;
    }
}
