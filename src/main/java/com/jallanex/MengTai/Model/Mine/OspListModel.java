package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.Category.CommentPicModel;

/**
 * A picture of one of the customer's own comments.
 */
public class OspListModel extends CommentPicModel {
}
