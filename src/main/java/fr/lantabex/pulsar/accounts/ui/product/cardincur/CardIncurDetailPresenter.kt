/*
 * Presenter contract: a view binding for CardInCurProductView plus pagination.
 */
package fr.lantabex.pulsar.accounts.ui.product.cardincur

import unnamed.BaseView
import unnamed.CardInCurProductView
import unnamed.PaginatedPresenter

interface CardIncurDetailPresenter: BaseView<CardInCurProductView>, PaginatedPresenter
